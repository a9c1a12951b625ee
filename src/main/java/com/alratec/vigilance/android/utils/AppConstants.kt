/*
 * Collects the shared string constants, numeric settings and enums that the app's other code
 * reads, with no logic of its own. Each `const val` is inlined at compile time wherever it is
 * used, so changing a value means rebuilding every user of it. `AppPreference` opens its storage
 * file under `APP_SHARED_PREFERENCE` and builds its keys from `AppDataKeyEnum` entries, so these
 * two parts together decide what is stored on the device and under which names.
 */
package com.alratec.vigilance.android.utils

object AppConstants {

    /**
     * Held as a String, so callers must compare it with string equality against text codes, not
     * against a number.
     */
    const val WCS_ERROR_CODE_BAD_RESPONSE="1"
    const val ACCEPT_AGENT_DISCLAIMER="AcceptAgentDisclaimer"


    /**
     * Declared as Int, so any caller that needs a Long has to convert it.
     */
    const val TIMER_INTERVAL = 1000
    const val EXTPINKERTONUSER ="ExtAlratecUser"
    const val USR ="USR"

    /**
     * The status code is kept as text, so it only matches codes that are handled as strings.
     */
    const val SOCKET_TIMEOUT_RESPONSE ="408"
    const val NETWORK = "Network"
    const val POOR_NETWORK = "Something Went Wrong"
    const val NO_INTERNET_CONNECTION = "No Internet Connection"
    /**
     * These three values carry a leading path segment that most of the endpoint names below lack,
     * so whatever joins them to a base address picks up that segment from here.
     */
    const val LOGOUTMOBILEAPP: String="mobile/LogoutMobileApp"
    const val SAVEANDGETMOBILECONFIGDETAILS = "mobile/SaveAndGetMobileConfigDetails"
    const val SAVEASSETMOBILEAPPUSERSOSDATA = "mobile/SaveAssetMobileAppUserSosData"
    const val GETALERTLIST = "mobile/GetAlertList"
    const val GETCOUNTRIESLIST = "GetCountriesList"
    const val GETALERTBYID = "GetAlertByID"
    const val GET_DISCLAIMER_BY_ID = "GetDisclaimerById"
    const val GET_ALRATEC_AGENT_INFO_BY_LOGIN_ID = "GetAlratecAgentInfoByLoginId"
    const val GET_TWILIO_VIDEO_TOKEN = "GetTwilioVideoToken"
    const val GET_TWILIO_CHAT_TOKEN = "GetTwilioChatTokenForMobile"
    const val NOTIFY_USERS = "SendPushNotificationsToAllUsersInUsrAssignmentDetails"
    const val JOIN_TWILIO_CONVERSATION = "JoinTwilioConversation"
    const val SAVE_USR_AGENT_CLOCK_IN_TIME = "SaveUsrAgentClockInTime"
    const val GET_USR_INCIDENT_DETAIL_HISTORY="GetUsrIncidentDetailHistory"
    const val GET_LOOKUPS_INFO = "GetLookupsInfo"
    const val GET_USR_ASSIGNMENT_NOTIFICATIONS = "GetUsrAssignmentNotifications"
    const val GET_USR_ASSIGNMENT_INCIDENT_DETAIL = "GetUsrAssignmentIncidentDetail"
    const val ADD_INCIDENT="Add Incident"
    const val EDIT_INCIDENT="Edit Incident"
    const val UPDATE_USR_INCIDENT_DETAILS = "UpdateUsrIncidentDetails"
    const val CREATE_USR_INCIDENT_DETAILS = "CreateUsrIncidentDetails"
    const val GET_VENDOR_AGENT_INFO_BY_LOGIN_ID = "GetVendorAgentInfoByLoginId"
    const val EXTERNALUSER = "ExternalUser"
    const val GET_USR_SCHEDULE_TASK_REQUEST = "GetUsrScheduleTaskRequest"
    const val GET_ALL_AGENT_TIME_ENTRY_NOTES = "GetAllAgentTimeEntryNotes"
    const val JOB_CANCEL = "Cancelled by user"
    /**
     * The trailing slash means a caller appends the country id straight after this value without
     * adding its own separator.
     */
    const val GET_STATES_BY_COUNTRY_ID = "GetStatesByCountryId/"
    const val DOCUMENTS = "Documents"
    const val ATTACHMENT="Attachments"
    const val PINKERTONUSER ="AlratecUser"
    const val THREATMONITOR = "ThreatMonitor"
    const val SIGN_AGENT_SOP = "SignAgentSOP"
    const val DOWNLOAD_AGENT_SOP = "DownloadAgentSOP"
    const val UPDATE_USR_ACCEPT_ASSIGNMENT_DETAIL = "UpdateUsrAcceptAssignmentDetail"
    const val START_DATE="START_DATE"
    const val END_DATE="END_DATE"
    const val LOCATION = "location"
    const val INCIDENT_DATE = "INCIDENT_DATE"
    const val TIME_ZONE = "TIME_ZONE"
    const val INCIDENT_CATEGORY = "INCIDENT_CATEGORY"
    const val COUNTRY_ID = "COUNTRY_ID"
    /**
     * This holds the same text as `GET_ALL_AGENT_BILLING_EXPENSES2`, so both constants name the
     * same endpoint.
     */
    const val GET_ALL_AGENT_BILLING_EXPENSES = "GetAllAgentBillingExpensess"
    const val CREATE_USR_AGENT_BILLING_EXPENSES = "CreateAgentBillingExpenses"
    const val GET_ROUNDING_DETAILS_BY_LATLONG = "GetRoundingDetailsByLatLong"
    const val SCOPES = "https://b2ctenant.example/00000000-0000-0000-0000-000000000000/User.Read"
    const val SCOPES_ALRATEC = "user.read"
    /**
     * The sign-in and password-reset authorities differ only in their final policy segment.
     */
    const val GETAUTHORITYURL = "https://signin.vendor.example/signin.vendor.example/B2C_1_NexusSignin"
    const val GETRESETPASSWORDAUTHORITYURL = "https://signin.vendor.example/signin.vendor.example/B2C_1_NexusPasswordReset"
    const val B2CPOLICY= "B2C_1_NexusSignin2";
    /**
     * This is a separate authority from the ones above and pairs with `SCOPES_ALRATEC`, while
     * `SCOPES` goes with the other authority URLs.
     */
    const val GETAUTHORITYURL_ALRATEC = "https://login.microsoftonline.com/corpgroup.example"
    const val PINKERTONUSERONLY = "Alratec"
    /**
     * Because this is a compile-time constant, turning payload encryption on or off requires a
     * rebuild; no runtime setting can change it.
     */
    const val API_PAYLOAD_ENCRYPTION_REQUIRED = true
    const val GET_AGENT_TIME_ENTRY_DETAILS = "GetAgentTimeEntryDetails"
    const val UPDATE_AGENT_TIME_ENTRY_NOTES = "UpdateAgentTimeEntryNote"
    const val SAVE_AGENT_TIME_ENTRY_NOTES = "SaveAgentTimeEntryNote"
    const val GET_AGENT_DRAFT_TIME_INFO = "GetAgentDraftTimeInfo"
    const val GET_AGENT_DRAFT_TIME_EXPENSES = "GetAgentDraftTimeExpenses"
    const val SAVE_USR_AGENT_CLOCK_OUT_TIME = "SaveUsrAgentClockOutTime"
    const val SUBMIT_AGENT_TIME_AND_EXPENSES = "SubmitAgentTimeAndExpenses"
    const val GET_USR_AGENT_LIST = "GetUsrAgentList"
    const val GET_USR_ATTACHMENT_BY_CODE = "GetUsrAttachmentByCode"
    const val DOWNLOAD_USR_ATTACHMENT_BY_ID = "DownloadUsrAttachmentByID"
    const val DOWNLOAD_AGENT_EXPENSE_DOCUMENT = "DownloadAgentExpenseDocument"
    const val GET_MILEAGE_RATE_FOR_EXPENSE = "GetMileageRateForExpense"
    const val GET_AGENT_BILLING_EXPENSES_BY_ID = "GetAgentBillingExpensesById"
    const val UPDATE_AGENT_BILLING_EXPENSES = "UpdateAgentBillingExpenses"
    const val DELETE_AGENT_EXPENSE_DOCUMENT = "DeleteAgentExpenseDocument"
    const val GET_ALL_AGENT_BILLING_EXPENSES2 = "GetAllAgentBillingExpensess"
    const val DELETE_USR_AGENT_BILLING_EXPENSES = "DeleteUsrAgentBillingExpenses"
    const val GET_USR_AGENT_TIME_ENTRY_DETAILS_BY_ID = "GetUsrAgentTimeEntryDetailsById"
    const val DELETE_AGENT_TIME_ENTRY_NOTES = "DeleteAgentTimeEntryNotes"
    const val GET_MOBILE_LOGIN_CONFIG = "GetMobileLoginConfig"
    const val LOG_LOGIN_DETAILS = "LogLoginDetails"
    const val GET_USR_INCIDENT_DETAILS_BY_ID = "GetUsrIncidentDetailsByID"
    const val GET_USR_AGENT_TIME_ENTRY_NOTES = "GetUsrAgentTimeEntryNote"
    const val DELETE_INCIDENT_BLOB_DOCUMENT = "DeleteIncidentBlobDocument"
    const val DOWNLOAD_INCIDENT_DOCUMENT_BY_ID = "DownloadIncidentDocumentByID"
    const val NOTIFICATION_ID = 1
    const val VIEW_USR_ASSIGNMENT_DETAIL = "ViewUsrAssignmentDetail"

    const val PAGESIZE = 10

    /**
     * `SEVER`/`SEVERE` and `UNKNOW`/`UNKNOWN` are separate constants, so a comparison against one
     * spelling does not match the other.
     */
    enum class SeverityEnum {
        MINOR, MODERATE,SEVER,SEVERE,EXTREME,UNKNOW,UNKNOWN
    }
    enum class CategoryEnum {
        GEO,
        MET,
        SAFETY,
        SECURITY,
        RESCUE,
        FIRE,
        HEALTH,
        ENV,
        TRANSPORT,
        INFRA,
        CBRNE
    }

    /**
     * This lowercase key is a different key from `AppDataKeyEnum.NAME`, whose `toString()` is
     * "NAME".
     */
    const val name = "name"
    /**
     * `AppPreference` uses each entry's `toString()`, which is its declared name, as the
     * preference key. Renaming an entry therefore changes the key and leaves data saved under the
     * old name unread.
     */
    enum class AppDataKeyEnum {
        CONFIGDATA,
        ACCESSTOKEN,
        EXPIRESON,
        USERNAME,
        NAME,
        APPVERSION,
        BRAND,
        OSVERSION,
        MODEL,
        LOCATIONDATA,
        ISNOTFRESHINSTALL,USERPROFILEIMGURL,
        USERPROFILEDATA,
        USERTYPE,
        AGENT_ID,VENDOR_ID,
        LOGIN_ID,USER_ID,USERMODE,CURRENCYID,CURRENCYCODE,CURRENCYNAME,FCMToken,ISPINKERTON,
        /**
         * The `TIME_ZONE` entry's `toString()` equals the top-level `TIME_ZONE` constant, so both
         * reach the same key when used as preference keys.
         */
        TIME_ZONE,AUTHTYPE
    }
    /**
     * Renaming this file name makes `AppPreference` open a new, empty file, so every value saved
     * before is lost to the app.
     */
    const val APP_SHARED_PREFERENCE = "app_data_alratec"

}
