/*
 * Plain holder whose four public fields are assigned directly, with no accessors.
 */
package com.dravator.basic.dao.model.events;

public class QuestionPraiseEvent {
    public int count;
    public int position;
    public String praiseState;
    public String questionId;
}
