/*
 * Marks a vote's detail response, adding nothing to EntryDetailResult.
 */
package com.dravator.basic.dao.model.response.news;

public class VoteDetailResult extends EntryDetailResult {
}
