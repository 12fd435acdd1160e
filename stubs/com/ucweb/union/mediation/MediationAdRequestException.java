/*
 * Stand-in for the UC Union mediation SDK, which can't be had here: a refused ad request.
 */
package com.ucweb.union.mediation;

public class MediationAdRequestException extends Exception {

	public MediationAdRequestException(String message) {
		super(message);
	}
}
