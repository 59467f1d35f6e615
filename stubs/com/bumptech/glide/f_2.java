// Stand-in for Glide's entry class (com.bumptech.glide, shrunk to f_2): Glide is not linked into this
// build; the app only passes an instance through.
package com.bumptech.glide;

public class f_2 {
}
