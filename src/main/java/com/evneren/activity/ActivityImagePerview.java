/*
 * Shows a swipeable preview of the images whose paths arrive in the "list" intent extra, with a
 * "current/total" label and a finish button showing the count. initBar reads the paths, decodes
 * them into bitmapList, wires the delete button and opens the pager at the requested "index".
 * initClick then tracks the selected page in currentPosition and wires the finish button, whose
 * result depends on TYPE. Deleting drops the entry at currentPosition and rebuilds the adapter.
 * saveBitmapForFile writes a bitmap as a JPEG and records its path in savedPathList.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.evneren.base.BaseActivity;
import com.evneren.common.Bimp;
import com.evneren.custom.photoView.PhotoView;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityImagePreviewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityImagePerview extends BaseActivity {
    private ActivityImagePreviewBinding binding;
    private ArrayList<String> list;//保存图片地址
    private MyVpAdapter adapter;
    private ArrayList<String> list1;//保存路径
    /**
     * Set only by onPageSelected; the delete button removes the entry at this index.
     */
    private int currentPosition;
    /**
     * "2" just finishes; "1" and "3" return list as result 1; "5" returns savedPathList as result
     * 1. Any other value makes the button do nothing. The one caller, the service detail, only
     * views.
     */
    private String TYPE = "2";
    private String curPicUrl;
    /**
     * Filled only by saveBitmapForFile; with TYPE "5" the delete button removes from it at
     * currentPosition and the finish button returns it.
     */
    private ArrayList<String> savedPathList = new ArrayList<>();
    private List<Bitmap> bitmapList = new ArrayList<>();
    private boolean isHide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        bitmapList.clear();
        initBar();
        // initClick runs after initBar, so the setCurrentItem at the end of initBar happens before
        // the page listener exists. The label stays "1/n" and currentPosition stays 0 until the
        // user changes page.
        initClick();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one image left nothing is removed, so list never drops below one entry.
                if (list.size() == 1) {
                    Toast("只剩一张照片，请在相册重新选择！");
                    binding.imagePreview.setHorizontalScrollBarEnabled(false);
                } else {
                    // For TYPE "5", the image file at savedPathList[currentPosition] is deleted
                    // from storage and its entry is dropped from savedPathList and bitmapList.
                    // Other types remove the entry from list and bitmapList.
                    if (TYPE.equals("5")) {
                        bitmapList.remove(currentPosition);
                        String picPath = savedPathList.get(currentPosition);
                        File file = new File(picPath);
                        Uri fileUri = Uri.fromFile(file);
                        file.delete();
                        savedPathList.remove(currentPosition);
                    } else {
                        list.remove(currentPosition);
                        bitmapList.remove(currentPosition);
                    }
                    // A new adapter is set rather than notifying the old one, so the pager
                    // discards its pages and rebuilds them from the current list.
                    adapter = new MyVpAdapter();
                    binding.imagePreview.setAdapter(adapter);
                    // Example: with 4 images, deleting the last (currentPosition 3) leaves 3, so
                    // currentPosition equals the size and the pager moves to page 2.
                    if (currentPosition == list.size()) {
                        binding.imagePreview.setCurrentItem(currentPosition - 1);
                    } else {
                        // Otherwise the pager moves one past the deleted index: deleting index 1
                        // of 4 leaves 3 pages and shows index 2.
                        binding.imagePreview.setCurrentItem(currentPosition + 1);
                    }

                    binding.btnOver.setText("完成(" + list.size() + ")");
                }
            }
        });
        Intent intent = getIntent();
        // The caller must supply this extra; the log and label calls below use list without a null
        // check.
        list = intent.getStringArrayListExtra("list");
        Log("图片url" + list.toString());
        binding.tvImgPostion.setText("1/" + list.size());
        // setPageMargin takes pixels, so pages are 30 px apart.
        binding.imagePreview.setPageMargin(30);
        binding.btnOver.setText("完成(" + list.size() + ")");
        //获取本地bitmap
        bitmapList = new ArrayList<Bitmap>();
        // A path whose decoding throws is skipped, so bitmapList can hold fewer entries than list.
        for (int i = 0; i < list.size(); i++) {
            try {
                Bimp bmp = new Bimp();
                Bitmap b = bmp.returnBitmap(list.get(i));
                bitmapList.add(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        // Without an index extra the pager opens on the first image.
        binding.imagePreview.setCurrentItem(intent.getIntExtra("index", 0));
    }

    private void initClick() {
        binding.imagePreview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based and the label 1-based: position 2 of 5 shows "3/5".
                int num = position + 1;
                int allnum = list.size();
                currentPosition = position;
                binding.tvImgPostion.setText(num + "/" + allnum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.btnOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYPE.equals("2")) {
                    finish();
                } else if (TYPE.equals("1")) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", list);
                    setResult(1, intent);
                    finish();
                } else if (TYPE.equals("3")) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", list);
                    setResult(1, intent);
                    finish();

                } else if (TYPE.equals("5")) {
                    Intent intent = new Intent();
                    // savedPathList goes out under the same "list" key as the other types, so the
                    // receiver reads either result the same way.
                    intent.putStringArrayListExtra("list", savedPathList);
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }


    private class MyVpAdapter extends PagerAdapter {
        /**
         * Pages still to be reported as POSITION_NONE; notifyDataSetChanged sets it to the page
         * count.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, each of the next mChildCount queries returns
            // POSITION_NONE, so the pager destroys and re-creates that page. Later queries get the
            // default, which keeps the page.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
             String item=list.get(position);
            // Inflated without a parent and added to the container by hand; destroyItem removes
            // the same view.
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.img_photo_view);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
            // Pages load from the paths in list; bitmapList is not read here.
            LoadImage(photoView,list.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * bitmap保存到文件
     */
    public void saveBitmapForFile(String filename, Bitmap bitmap) {
        /*--------SDCARD根目录------------*/
        String folderRoot = "/sdcard/";
        /*---------保存图片的文件名前缀，可以改变。------------*/
        String prefix = "myFolder";

        // No separator follows the prefix: filename "a" gives "/sdcard/myFoldera.jpg", a file
        // directly in /sdcard.
        String path = folderRoot + prefix + filename + ".jpg";
        File file = new File(path);
        // For a filename such as "x/y" the parent is "/sdcard/myFolderx", which mkdirs creates
        // first.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            // The boolean result is ignored; if the file already exists, opening the stream still
            // truncates and overwrites it.
            file.createNewFile();//创建该文件
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality is 50. The path is added to savedPathList only if the write did not
            // throw.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
            savedPathList.add(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
