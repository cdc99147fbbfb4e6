/*
 * Supplies string values from native code: each external method binds through JNI to the
 * "development" library, which the companion object loads when the class is initialized. Callers
 * create an instance and call a getter, and every value is produced on the native side.
 */
package com.velrovan.ervbible.Utils

class Development {

    companion object {
        // Loads the native 'development' library when the class is initialized.
        init {
            try {
                // This must succeed before any external method runs, or that call throws
                // UnsatisfiedLinkError.
                System.loadLibrary("development")
            } catch (e: UnsatisfiedLinkError) {
                // A failed load is only printed, so initialization still completes and the error
                // reappears at the first getter call.
                e.printStackTrace()
            }
        }
    }

    /**
     * The native symbol is derived from the package, class and method name, so renaming or moving
     * any of them breaks the binding.
     */
    external fun getWebsiteUrl(): String

    external fun getPasswordDB(): String

    external fun getGuranPrivacyPolicy(): String

    external fun getBiblePrivacyPolicy(): String

    external fun getGuranTermsCondition(): String

    external fun getBibleTermsCondition(): String

    external fun getChapterviceVideo(): String

    external fun getReadingPlanUrl(): String

    external fun getReadingPlanUrlplanDetailsbyPlanId(): String

    external fun getFeedbackUrl(): String

    external fun getDevloperUrl(): String

    external fun getMailId(): String

    external fun getZIPPasswordl(): String

    external fun getLiveUrl(): String

    external fun getsurvayUrl():String

    external fun getfreshergateApi(): String

    external fun getskyraanappsApi(): String

    external fun getTalktoSupport(): String

    external fun getFAGQuestionUrl(): String

    external fun getFAQUrl(): String

    external fun getMusicUrl(): String

    external fun getcommentrybibleUrl(): String

    external fun getShareUrl():String

    external fun getquizApi(): String

    external fun getFontUrl():String

    external fun getAdsManager():String

    external fun getDontationUrl():String
    external fun getfeedbackLink():String

    external fun nearByChurchApi():String

    external fun getDontationDashboardUrl():String


    external fun getBackGroundMusicPlay():String

    external fun getOlyBible(): String

    external fun getVelrovanWebsite(): String

    external fun getDPPaaword(): String

    external fun getSoicalLoginURL():String

    external fun getDevelopmentOlyBible():String

}
