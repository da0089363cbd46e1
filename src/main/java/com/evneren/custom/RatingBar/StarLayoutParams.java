/*
 * Holds a single star count; the setter stores the value exactly as given, with no clamping,
 * rounding or redraw.
 */
package com.evneren.custom.RatingBar;

/**
 * What an MRatingBar shows: how many of its stars are filled (fractions fill part of a star).
 */
public class StarLayoutParams {
    float selectedStarNum;

    public void setSelectedStarNum(float selectedStarNum) {
        this.selectedStarNum = selectedStarNum;
    }
}
