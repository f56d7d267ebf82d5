package com.sap.tc.logging;

// ##################################################
//
// Implementation of the class "Category"
//
// ##################################################

public class Category {

}
