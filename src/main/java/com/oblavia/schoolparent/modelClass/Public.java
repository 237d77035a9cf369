/*
 * Declares an empty class that has no fields or methods.
 */
package com.oblavia.schoolparent.modelClass;

public class Public {
}
