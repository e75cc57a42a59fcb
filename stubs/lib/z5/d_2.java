// Stand-in for UMP's ConsentRequestParameters and Builder (d_2.a_2: c = setTagForUnderAgeOfConsent,
// b = setConsentDebugSettings, a = build).
package z5;

/**
 * Holds builder-set request parameters but, unlike the library class, exposes no getter for them.
 */
public final class d_2 {
    private final boolean tagForUnderAgeOfConsent;
    private final z5.a_2 consentDebugSettings;

    private d_2(boolean tagForUnderAgeOfConsent, z5.a_2 consentDebugSettings) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.consentDebugSettings = consentDebugSettings;
    }

    public static final class a_2 {
        private boolean tagForUnderAgeOfConsent;
        private z5.a_2 consentDebugSettings;

        public a_2 c(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public a_2 b(z5.a_2 consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public d_2 a() {
            return new d_2(tagForUnderAgeOfConsent, consentDebugSettings);
        }
    }
}
