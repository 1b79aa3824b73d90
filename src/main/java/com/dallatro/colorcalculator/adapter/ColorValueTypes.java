/*
 * Holds one mutable map of raw nested HashMaps keyed by string; the getter returns and the setter
 * replaces that same field object.
 */
package com.dallatro.colorcalculator.adapter;

import java.util.HashMap;

public class ColorValueTypes {

    HashMap<String, HashMap> hashMapHashMap = new HashMap<>();

    public HashMap<String, HashMap> getHashMapHashMap() {
        return hashMapHashMap;
    }

    public void setHashMapHashMap(HashMap<String, HashMap> hashMapHashMap) {
        this.hashMapHashMap = hashMapHashMap;
    }
}
