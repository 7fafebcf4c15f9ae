/*
 * Keeps one lazily created holder of a Movie list that other code can read, replace or test for
 * membership.
 */
package com.Oblalia.DNR.news.adater;

import com.Oblalia.DNR.news.model.Movie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GlobaDataHolder {

    private static GlobaDataHolder globaDataHolder = null;
    /**
     * Starts as a synchronized wrapper around an ArrayList; getShoppingList hands out this live
     * list, and setShoppingList swaps in whatever list the caller passes.
     */
    private List<Movie> shoppingList = Collections.synchronizedList(new ArrayList<Movie>());

    public static GlobaDataHolder getGlobaDataHolder() {
        // check if exsitance of object is null
        if (globaDataHolder == null) {
            // is so create ones and return else return same one
            globaDataHolder = new GlobaDataHolder();
        }
        return globaDataHolder;
    }


    public List<Movie> getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(ArrayList<Movie> shoppingList) {
        this.shoppingList = shoppingList;
    }

    public boolean checkProductInCart(Movie aProduct) {
        // contains compares with equals, so the result depends on how Movie defines equality.
        return shoppingList.contains(aProduct);
    }
}
