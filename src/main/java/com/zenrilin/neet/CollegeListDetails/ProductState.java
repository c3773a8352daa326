package com.zenrilin.neet.CollegeListDetails;

/**
 * A state of State_List: its position id and its name, held the same way as a Product.
 */
public class ProductState extends Product {

    public ProductState(int id, String english_word) {
        super(id, english_word);
    }
}
