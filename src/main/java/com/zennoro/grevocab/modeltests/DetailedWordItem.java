/*
 * Plain record of one question with two sets of five choices, an answer and an explanation.
 */
package com.zennoro.grevocab.modeltests;

public class DetailedWordItem {
	public int id;
	public String question;
	public String choice11, choice12, choice13, choice14, choice15;
	public String choice21, choice22, choice23, choice24, choice25;
	public String answer;
	public String explanation;
}
