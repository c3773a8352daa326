package com.zenrilin.neet.CollegeListDetails;

/**
 * A college of CollegenameList: its id in collegeList and its name.
 */
public class Product {
    private int id;
    private String english_word;

    public Product(int id, String english_word) {
        this.id = id;
        this.english_word = english_word;
    }

    public int getId() {
        return id;
    }

    public String getEnglish_word() {
        return english_word;
    }
}
