/*
 * Immutable value holding one session id, with its equality, hash and string form all derived from
 * that id alone.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null sessionId, while equals still accepts null ids
        // through Intrinsics.areEqual.
        return sessionId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionDetails)) return false;
        return Intrinsics.areEqual(sessionId, ((SessionDetails) o).sessionId);
    }
}
