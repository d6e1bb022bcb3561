/*
 * Plain record of one test question with six options, an answer, an explanation and a passage id.
 */
package com.zennoro.grevocab.modeltests;

public class ModelTestItem {
	public int id;
	public String header;
	public String question;
	public String questionDetail;
	public String option1, option2, option3, option4, option5, option6;
	public String answer;
	public String explanation;
	public int passageId;
}
