/*
 * Plain holder for one vocabulary entry's text and flag fields, with no behaviour of its own.
 */
package com.zennoro.grevocab.db;

public class Word {
    public int id;
    public String word;
    public String definition;
    public String sentence;
    public int isFavor;
    public String antonyms;
    public String type;
    public boolean shown;
}
