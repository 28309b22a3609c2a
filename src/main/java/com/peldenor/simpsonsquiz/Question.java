/*
 * Plain holder for one quiz row: id, category key, question text, answer and an answered flag,
 * which MenuScreen sets to 0 when loading. DBHandler both takes and returns these objects. Tests
 * mark a question answered by passing one with only id and category filled in, and the no-argument
 * form leaves the question null and the id 0, which Game checks for.
 */
package com.peldenor.simpsonsquiz;

public class Question {

    private int id;
    private String category;
    private String question;
    private String answer;
    private int answered;

    /**
     * Leaves every field empty; DBHandler returns this when no unanswered question is left.
     */
    public Question() {
    }

    public Question(int id, String category, String question, String answer, int answered) {
        this.id = id;
        this.category = category;
        this.question = question;
        this.answer = answer;
        this.answered = answered;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }
}
