/*
 * Reads the chat client's conversation list once and shows each conversation's title in a plain
 * one-line ArrayAdapter.
 */
package com.evneren.rongyun;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evneren.base.BaseActivity;
import com.evneren.meixiu.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The conversation list (an Activity despite its name): one row per conversation the chat kit
 * knows, showing its title, or "暂无会话" when there is none.
 */
public class LoadConversationListFragment2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        List<String> titles = new ArrayList<>();
        // This runs only in onCreate, so conversations that arrive later appear only after the
        // activity is created again.
        for (Conversation conversation : RongIMClient.getConversationList()) {
            titles.add(conversation.getConversationTitle());
        }
        ListView listView = (ListView) findViewById(R.id.conversation_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The ListView shows this view whenever the adapter has no rows, for example when the list
        // read above is empty.
        listView.setEmptyView(findViewById(R.id.conversation_empty));
    }
}
