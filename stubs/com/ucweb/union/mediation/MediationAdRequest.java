/*
 * Stand-in for the UC Union mediation SDK, which can't be had here: an ad request for one
 * publisher id, refused before MediationSdk.start or for an empty id.
 */
package com.ucweb.union.mediation;

public class MediationAdRequest {

	final String pubId;

	private MediationAdRequest(String pubId) {
		this.pubId = pubId;
	}

	public static MediationAdRequest build(String pubId) throws MediationAdRequestException {
		if (!MediationSdk.started) {
			throw new MediationAdRequestException("MediationSdk is not started");
		}
		if (pubId == null || pubId.isEmpty()) {
			throw new MediationAdRequestException("No publisher id");
		}
		return new MediationAdRequest(pubId);
	}
}
