/*
 * Wraps a Feedback with the inherited client auth fields; feedback is null until it is set.
 */
package com.dalvebex.http;

public class FeedbackRequest extends ClientAuthData{
	private Feedback feedback;

	public Feedback getFeedback() {
		return feedback;
	}

	public void setFeedback(Feedback feedback) {
		this.feedback = feedback;
	}

	
	
}
