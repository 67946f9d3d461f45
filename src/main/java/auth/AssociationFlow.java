package auth;

import app.association.AssociationResult;

import com.jalletia.drareza.model.TrustedDevice;

/**
 * Told how the automatic association ended: the trusted device on SUCCESS, none otherwise.
 */
public interface AssociationFlow {
    void onAuthStateChanged(AssociationResult result, TrustedDevice trustedDevice);
}
