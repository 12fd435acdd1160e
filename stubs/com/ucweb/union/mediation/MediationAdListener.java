/*
 * Stand-in for the UC Union mediation SDK, which can't be had here: told when an ad has loaded.
 */
package com.ucweb.union.mediation;

public interface MediationAdListener {

	void onAdLoaded();
}
