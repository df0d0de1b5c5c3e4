/*
 * Holds int ids of string resources. Each field stores an identifier, not text, and code gets the
 * text by passing the id to a resource lookup.
 */
package com.syvinor.privacy;

public abstract class R$string {
    public static int admob_description = 2131951654;
    public static int admob_id = 2131951655;
    public static int admob_publish_id = 2131951656;
    public static int app_name = 2131951668;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951684;
    public static int default_notification_channel_description = 2131951711;
    public static int default_notification_channel_id = 2131951712;
    public static int default_web_client_id = 2131951713;
    public static int facebook_app_id = 2131951730;
    public static int facebook_client_token = 2131951731;
    /**
     * faq_url, privacy_url and terms_url are ids of strings, not the addresses themselves, so code
     * must resolve them to text before using them as addresses.
     */
    public static int faq_url = 2131951739;
    public static int firebase_database_url = 2131951744;
    public static int gcm_defaultSenderId = 2131951754;
    public static int google_api_key = 2131951764;
    public static int google_app_id = 2131951765;
    public static int google_crash_reporting_api_key = 2131951766;
    public static int google_storage_bucket = 2131951767;
    public static int privacy_url = 2131951931;
    public static int project_id = 2131951932;
    public static int terms_url = 2131951987;
    public static int time_format = 2131951988;
}
