/*
 * Wraps an ArrayList of Movie items as a cart: setProducts appends, duplicates included, and
 * getProducts reads by index, throwing IndexOutOfBoundsException outside 0 to size minus one.
 */
package com.Oblalia.DNR.news.adater;

import com.Oblalia.DNR.news.model.Movie;

import java.util.ArrayList;

public class ModelCart {
    private ArrayList<Movie> cartProducts = new ArrayList<>();

    public Movie getProducts(int pPosition) {
        return cartProducts.get(pPosition);
    }

    public void setProducts(Movie Products) {

        cartProducts.add(Products);
    }

    public int getCartSize() {
        return cartProducts.size();
    }

    public boolean checkProductInCart(Movie aProduct) {
        return cartProducts.contains(aProduct);
    }
}
