/*
 * Holds process-wide state in a singleton object, so that screens can share incident drafts,
 * attachments, expense currencies and categories, locations, time zones and values about the
 * current user's assignment. Most entries are mutable collections keyed by strings whose meaning
 * the callers decide. Access is not synchronized, and every reader and writer works on the same
 * instances. Entries stay until a caller removes them or the process ends.
 */
package com.alratec.vigilance.android.data.cache

import com.alratec.vigilance.android.data.remote.model.agentinfo.Country
import com.alratec.vigilance.android.data.remote.model.agentinfo.IncidentCategory
import com.alratec.vigilance.android.data.remote.model.agentinfo.TimeZone
import com.alratec.vigilance.android.data.remote.model.expensemodel.BillingExpenseData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseCurrencyData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpensesCodeData
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.Document
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.IncidentCacheModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.ViewIncidentReport
import com.alratec.vigilance.android.ui.incidentreport.CompleteAddress

/**
 * As a Kotlin object, a single instance is created on first access and shared by every caller for
 * the life of the process.
 */
object AppCache {
    /**
     * Incident data is kept per key in two separate maps: one holds an IncidentCacheModel for
     * adding and the other a ViewIncidentReport for editing.
     */
    val addIncidentMap = mutableMapOf<String, IncidentCacheModel>()
    val editIncidentMap = mutableMapOf<String, ViewIncidentReport>()
    val attachmentList = mutableListOf<AttachmentUiModel>()
    val expenseAttachmentList = mutableListOf<AttachmentUiModel>()
    val viewAttachmentList = mutableListOf<Document>()
    val currencyList = mutableListOf<ExpenseCurrencyData>()
    val expenseCategoryList = mutableListOf<ExpensesCodeData>()
    val updateExpenseResponse = mutableMapOf<String, BillingExpenseData>()
    val currencyMap = mutableMapOf<String, String>()
    val categoryMap = mutableMapOf<String, String>()
    val expenseCategory = mutableMapOf<String, ExpensesCodeData>()
    val attachmentMap = mutableMapOf<String, Boolean>()
    val locationMap = mutableMapOf<String, CompleteAddress>()
    /**
     * Time-zone data comes in three shapes: a plain string list, TimeZone lists per key, and a
     * string-to-int map.
     */
    val timeZone = mutableListOf<String>()
    val timeZoneMap = mutableMapOf<String, Int>()
    /**
     * These single nullable values stay null until a caller assigns them, so every reader must
     * handle null.
     */
    var usrStartDate: String? = null
    var usrTimeInMillis = mutableMapOf<String, Long>()
    var usrCode: String? = null
    var usrAgentAssignmentDetailId: Int? = null
    var usrAssignmentDetailId: Int? = null
    val incidentCategoryList = mutableMapOf<String, List<IncidentCategory>>()
    var timeZoneDefault: String? = null
    val timeZoneList = mutableMapOf<String, List<TimeZone>>()
    val countryIdList = mutableMapOf<String, List<Country>>()
    val dataFetchedOnce = mutableMapOf<String, Boolean>()
    val incidentDateMap = mutableMapOf<String, Long>()
    val currencyName: String? = null
    var isSOPFlag : String? = null
    val usrStatusMap = mutableMapOf<String, String>()
    var mileageValue: Float? = null
    val usrTotalHours = mutableMapOf<String, String>()


}
