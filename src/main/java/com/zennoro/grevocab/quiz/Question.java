/*
 * Holds one quiz question: its prompt text, the word options and the index of the correct option.
 */
package com.zennoro.grevocab.quiz;

class Question {
	public String questionText;
	public String options[];
	public int answerIndex;

	public Question() {
	}
}
