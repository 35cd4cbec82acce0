/*
 * Holds an installation's stored state as an immutable record of seven fields: id, registration
 * status, auth and refresh tokens, two long values, and an error string. equals and hashCode both
 * use all seven fields. Nullable strings compare equal only to null, while registrationStatus is
 * dereferenced directly. toString prints every field, tokens included.
 */
package installation;

import androidx.appcompat.widget.d4_2;

import app.injection.CommonUtils;

public final class PersistedInstallationEntry {
    public static final int UNSET_VALUE = 0;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        // Runs once when the class loads. It configures a d4_2 with zero values and
        // ATTEMPT_MIGRATION, then calls j.
        d4_2 builder = new d4_2(14);
        builder.f = 0L;
        builder.n(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.j();
    }

    /**
     * Stores each argument as given. No field is validated, so any field may be null.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     * registrationStatus.equals throws NullPointerException if this entry's status is null.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
            String installationId = this.firebaseInstallationId;
            // Two null ids count as equal. A null id never equals a non-null one.
            if (installationId != null ? installationId.equals(other.firebaseInstallationId) : other.firebaseInstallationId == null) {
                if (this.registrationStatus.equals(other.registrationStatus)) {
                    String otherAuthToken = other.authToken;
                    String ownAuthToken = this.authToken;
                    if (ownAuthToken != null ? ownAuthToken.equals(otherAuthToken) : otherAuthToken == null) {
                        String otherRefreshToken = other.refreshToken;
                        String ownRefreshToken = this.refreshToken;
                        if ((ownRefreshToken != null ? ownRefreshToken.equals(otherRefreshToken) : otherRefreshToken == null) && this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                            String otherFisError = other.fisError;
                            String ownFisError = this.fisError;
                            return ownFisError == null ? otherFisError == null : ownFisError.equals(otherFisError);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Starts from the id's hash XOR 1000003. Each further field is combined by multiplying the
     * running value by 1000003 and XORing in that field's hash. Null strings contribute 0. It uses
     * the same seven fields as equals, so equal entries always hash equally.
     */
    public final int hashCode() {
        String installationId = this.firebaseInstallationId;
        String ownAuthToken = this.authToken;
        int refreshTokenHash = 0;
        int hashCode = ((((((installationId == null ? 0 : installationId.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003) ^ (ownAuthToken == null ? 0 : ownAuthToken.hashCode())) * 1000003;
        String ownRefreshToken = this.refreshToken;
        if (ownRefreshToken != null) {
            refreshTokenHash = ownRefreshToken.hashCode();
        }
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;
        // Each long is folded to an int by XORing its upper and lower 32 bits. For example, 3600
        // has zero upper bits and contributes 3600 unchanged.
        int result = (((((hashCode ^ refreshTokenHash) * 1000003) ^ ((int) (expires ^ (expires >>> 32)))) * 1000003) ^ ((int) (created ^ (created >>> 32)))) * 1000003;
        String ownFisError = this.fisError;
        return result ^ (ownFisError != null ? ownFisError.hashCode() : 0);
    }

    /**
     * Every value appears as-is, including authToken and refreshToken, and nulls print as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // The error field and the closing brace are added through CommonUtils.appendTwoStrings,
        // whose result is returned.
        return CommonUtils.appendTwoStrings(sb, this.fisError, "}");
    }
}
