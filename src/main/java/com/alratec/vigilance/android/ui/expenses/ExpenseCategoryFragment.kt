/*
 * Lists the expense categories held in AppCache, scrolls to the entry whose billing code matches
 * the code passed in the navigation arguments, and on a tap opens either the update screen or the
 * create expense screen. The tapped item's type, code and attachment requirement take the place of
 * the category fields, while the other form values in args are passed through unchanged. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpensesCodeData
import com.alratec.vigilance.android.databinding.FragmentExpenseCategoryBinding
import com.alratec.vigilance.android.ui.adapters.expenselist.ExpenseCategoryAdapter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpenseCategoryFragment : Hilt_ExpenseCategoryFragment() {

    private var _binding: FragmentExpenseCategoryBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    val args: ExpenseCategoryFragmentArgs by navArgs()
    /**
     * Read once when the fragment object is built; if AppCache later points its property at a new
     * list, this reference still holds the old one.
     */
    private val categoryList = AppCache.expenseCategoryList
    lateinit var adapter: ExpenseCategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExpenseCategoryBinding.inflate(inflater, container, false)

        // The adapter gets the current code along with the list, and each item tap is forwarded to
        // listItemClicked with the tapped entry.
        adapter = ExpenseCategoryAdapter(requireContext(), args.expenseCode, categoryList) {
            listItemClicked(it)
        }
        binding.rvExpenseList.adapter = adapter
        adapter.notifyDataSetChanged()

        // Scroll to the currently selected category
        for (i in categoryList.indices) {
            // First match wins: with codes [A, B, C] and expenseCode B the list scrolls to index
            // 1; with no match no scroll happens.
            if (categoryList[i].billingExpensesCode == args.expenseCode) {
                binding.rvExpenseList.layoutManager?.scrollToPosition(i)
                break
            }
        }

        binding.btnClockInBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    private fun listItemClicked(data: ExpensesCodeData) {
        // flag chooses the route: true goes to the update screen, which carries
        // usrAgentExpensesId, and false goes to the create screen, which carries
        // usrAssignmentDetailId.
        if (args.flag) {
            val action =
                ExpenseCategoryFragmentDirections.actionExpenseCategoryFragmentToUpdateExpenseFragment(
                    args.usrAgentExpensesId,
                    data.billingExpensesType,
                    data.billingExpensesCode,
                    args.currency,
                    args.currencyCode,
                    args.date,
                    args.notes,
                    args.amount,
                    args.flag,
                    false,
                    data.isAttachmentRequired,
                    args.distance
                )
            findNavController().navigate(action)
        } else if (!args.flag) {
            val action =
                ExpenseCategoryFragmentDirections.actionExpenseCategoryFragmentToCreateExpenseFragment(
                    data.billingExpensesType,
                    data.billingExpensesCode,
                    args.currency,
                    args.currencyCode,
                    args.date,
                    args.notes,
                    args.amount,
                    args.usrAssignmentDetailId,
                    data.isAttachmentRequired,
                    args.distance
                )
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, since the binding getter would throw afterwards.
        binding.rvExpenseList.adapter = null
        _binding = null
    }
}
