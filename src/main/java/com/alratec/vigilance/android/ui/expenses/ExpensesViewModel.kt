/*
 * Exposes expense operations to the UI: each request method launches a coroutine in viewModelScope
 * that calls the matching repository method and returns nothing to its caller. Results reach the
 * UI only through the LiveData fields, which re-export the repository's own objects. Each launched
 * job is kept in an operation-specific field so that a stop method can cancel it, and it is also
 * added to BottomNavigationActivity.currentJobs. Paged listing uses a separate path:
 * getAllExpenseDataNew returns a Flow cached in viewModelScope and remembers it in currentResult.
 */
package com.alratec.vigilance.android.ui.expenses

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseDocumentResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseByIdResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseIdRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetMileageRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.MileageResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.UpdateExpenseRequestModel
import com.alratec.vigilance.android.data.repository.expense.ExpenseRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ExpensesViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository
): ViewModel() {

    /**
     * Each field is assigned the repository's LiveData reference once, at construction. Observers
     * therefore see whatever the repository posts, and the request methods below report back only
     * through these fields.
     */
    val scheduleClockInExpenseResponse: LiveData<Resource<GetAllExpensesResponseModel>> =
        expenseRepository.expenseResponse

    val viewExpenseResponse: LiveData<Resource<GetExpenseByIdResponseModel>> =
        expenseRepository.viewExpenseResponse

    val deleteExpenseResponse: LiveData<Resource<CreateExpenseResponseModel>> =
        expenseRepository.deleteExpenseResponse

    val updateExpenseResponse: LiveData<Resource<CreateExpenseResponseModel>> =
        expenseRepository.updateExpenseResponse

    val createExpenseResponse: LiveData<Resource<CreateExpenseResponseModel>> =
        expenseRepository.createExpenseResponse

    val documentResponse: LiveData<Resource<ExpenseDocumentResponseModel>> =
        expenseRepository.expenseDocumentResponse

    val mileageResponse: LiveData<Resource<MileageResponseModel>> =
        expenseRepository.mileageInfo


    /**
     * Each job field keeps only the most recent launch assigned to it. A second call overwrites
     * the reference, so a stop method cancels only the newest job, while earlier jobs stay in
     * BottomNavigationActivity.currentJobs.
     */
    private var getAllExpenseJob: Job? = null
    private var createExpenseJob: Job? = null
    private var updateExpenseJob: Job? = null
    private var deleteExpenseJob: Job? = null
    private var getExpenseJob: Job? = null
    private var getExpenseDocJob: Job? = null

    /**
     * Holds the last flow returned by getAllExpenseDataNew and is null until that method runs. It
     * is public and mutable, so callers can also replace it.
     */
    var currentResult: Flow<PagingData<ExpenseData>>? = null

    fun getAllExpenseData(url: String, code: String, requestModel: GetAllExpensesRequestModel) {
        // launch returns at once, so this method finishes before the repository call completes.
        // The work is cancelled automatically when the view model is cleared.
        getAllExpenseJob = viewModelScope.launch {
            expenseRepository.getAllExpenseData(url, code, requestModel)
        }
        // The job is added to the activity's shared currentJobs list, where code outside this view
        // model can reach it. It is added even if it has already completed.
        getAllExpenseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getAllExpenseDataNew(lifecycleScope: LifecycleCoroutineScope, url: String, code: String, requestModel: GetAllExpensesRequestModel): Flow<PagingData<ExpenseData>> {
        // Every call builds a new flow rather than reusing currentResult. cachedIn(viewModelScope)
        // lets later collectors, such as a recreated screen, reuse loaded pages until the view
        // model is cleared. lifecycleScope is passed to the repository unchanged.
        val newResult: Flow<PagingData<ExpenseData>> = expenseRepository.getAllExpenseDataNew(lifecycleScope, url, code, requestModel).cachedIn(viewModelScope)
        currentResult = newResult
        return newResult
    }

    fun getMileageData(url: String, code: String, requestModel: GetMileageRequestModel) {
        getAllExpenseJob = viewModelScope.launch {
            expenseRepository.getMileageInfo(url, code, requestModel)
        }
        getAllExpenseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun createExpense(url: String, code: String, requestModel: CreateExpenseRequestModel, fileList:List<File>) {
        createExpenseJob = viewModelScope.launch {
            expenseRepository.createExpense(url,code,requestModel, fileList)
        }
        createExpenseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getExpenseById(url: String, code: String, requestModel: GetExpenseIdRequestModel) {
        getExpenseJob = viewModelScope.launch {
            expenseRepository.getExpenseById(url,code,requestModel)
        }
        getExpenseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun deleteExpenseItem(url: String, code: String, requestModel: DeleteExpenseRequestModel) {
        deleteExpenseJob = viewModelScope.launch {
            expenseRepository.deleteExpenseItem(url,code,requestModel)
        }
        deleteExpenseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun updateExpense(url: String, code: String, requestModel: UpdateExpenseRequestModel, fileList: List<File>) {
        updateExpenseJob = viewModelScope.launch {
            expenseRepository.updateExpense(url,code,requestModel,fileList)
        }
        updateExpenseJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    fun getExpenseDocuments(url: String, code: String, requestModel: GetExpenseIdRequestModel) {
        getExpenseDocJob = viewModelScope.launch {
            expenseRepository.getExpenseDocuments(url,code, requestModel)
        }
        getExpenseDocJob?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * Delegates to the repository, which decides what the exposed LiveData fields hold afterwards.
     */
    fun resetLiveData() {
        expenseRepository.resetLivedata()
    }

    fun stopUpdateExpense(){
        // If no update was launched, the safe call skips the cancel, so the stop does nothing.
        // Cancelling a job that has already finished has no effect. The message becomes the text
        // of the CancellationException seen inside the coroutine.
        updateExpenseJob?.cancel("Cancelled by user")
    }

    fun stopDeleteExpenseJob(){
        deleteExpenseJob?.cancel("Cancelled by user")
    }

    fun stopExpenseByIdJob(){
        getExpenseJob?.cancel("Cancelled by user")
    }

    fun stopCreateExpenseJob(){
        createExpenseJob?.cancel("Cancelled by user")
    }

    fun stopGetAllExpenseJob()
    {
        // Cancels whichever job was last stored in getAllExpenseJob. Both getAllExpenseData and
        // getMileageData assign that field.
        getAllExpenseJob?.cancel("Cancelled by user")
    }


}
