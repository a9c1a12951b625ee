/*
 * Shows a searchable list of currencies taken from AppCache, highlights the currency passed in the
 * navigation arguments, and sends the chosen one on to the update or create expense screen.
 * onCreateView builds the adapter, scrolls to the current currency, and wires up the search
 * toggle, the text watcher and the back button. Each edit in the search field calls filter, which
 * narrows the cached list by currency name and passes the result to the current adapter. The
 * binding exists only between onCreateView and onDestroyView, so every view access must happen
 * within that window.
 */
package com.alratec.vigilance.android.ui.expenses

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseCurrencyData
import com.alratec.vigilance.android.databinding.FragmentExpenseCurrencyBinding
import com.alratec.vigilance.android.ui.adapters.expenselist.ExpenseCurrencyAdapter
import com.alratec.vigilance.android.utils.EmojiFilter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ExpenseCurrencyFragment : Hilt_ExpenseCurrencyFragment() {

    private val expenseCurrencyList = AppCache.currencyList

    private var _binding: FragmentExpenseCurrencyBinding? = null
    /**
     * Throws if it is read after onDestroyView has set _binding to null, for example from a late
     * callback.
     */
    private val binding get() = _binding!!

    val args: ExpenseCurrencyFragmentArgs by navArgs()

    lateinit var adapter: ExpenseCurrencyAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExpenseCurrencyBinding.inflate(inflater, container, false)
        binding.etSearch.filters = EmojiFilter.getFilter()

        // The title bar's visibility acts as the search-mode flag. When it is visible, search is
        // closed and a tap opens it. Otherwise a tap closes search and restores the full list.
        binding.ivSearch.setOnClickListener { view ->
            if (binding.tvTitlebar.visibility != View.VISIBLE) {
                hideKeyboard(view)
                binding.tvTitlebar.visibility = View.VISIBLE
                binding.etSearch.clearFocus()
                binding.etSearch.text.clear()
                binding.etSearch.visibility = View.GONE
                binding.ivSearch.setImageResource(R.drawable.ic_search_white)

                // scroll to the currently selected currency in rv
                adapter = ExpenseCurrencyAdapter(requireContext(), args.currencyCode, expenseCurrencyList) { data -> listItemClicked(data) }

                // A new adapter over the unfiltered list replaces the one that filter was feeding,
                // so closing search drops any narrowing.
                binding.rvExpenseList.adapter = adapter
                adapter.notifyDataSetChanged()
                // Scrolls to the first entry whose code matches the argument. If none matches, the
                // list stays at the top. For example, with codes EUR, GBP, USD and the argument
                // USD, position 2 is shown.
                for ((index, data) in expenseCurrencyList.withIndex()) {
                    if (data.currencyCode == args.currencyCode) {
                        binding.rvExpenseList.layoutManager?.scrollToPosition(index)
                        break
                    }
                }
            } else {
                binding.tvTitlebar.visibility = View.GONE
                binding.etSearch.visibility = View.VISIBLE
                binding.ivSearch.setImageResource(R.drawable.ic_closeicon)
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every change, including the clear() call made when search closes. That
            // refilters with an empty string, which every name contains.
            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }
        })

        // scroll to the currently selected currency in rv
        adapter = ExpenseCurrencyAdapter(requireContext(), args.currencyCode, expenseCurrencyList) { data -> listItemClicked(data) }

        binding.rvExpenseList.adapter = adapter
        adapter.notifyDataSetChanged()
        // This is the same lookup as in the search-close branch, so both must change together.
        for ((index, data) in expenseCurrencyList.withIndex()) {
            if (data.currencyCode == args.currencyCode) {
                binding.rvExpenseList.layoutManager?.scrollToPosition(index)
                break
            }
        }

        binding.btnClockInBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    fun listItemClicked(data: ExpenseCurrencyData) {
        // The flag picks the target. True goes to the update screen with the expense id; false
        // goes to the create screen with the assignment detail id. All other arguments are passed
        // back unchanged; only the currency name and code come from the tapped item.
        if (args.flag) {
            findNavController().navigate(
                ExpenseCurrencyFragmentDirections.actionExpenseCurrencyFragmentToUpdateExpenseFragment(
                    args.usrAgentExpensesId,
                    args.expenseType, args.expenseCode, data.currency,
                    data.currencyCode, args.date, args.notes,
                    args.amount, args.flag, isRequired = args.isRequired, distance = args.distance))
        } else if (!args.flag) {
            val action = ExpenseCurrencyFragmentDirections.actionExpenseCurrencyFragmentToCreateExpenseFragment(
                args.expenseType, args.expenseCode, data.currency,
                data.currencyCode, args.date, args.notes,
                args.amount, args.usrAssignmentDetailId,
                args.isRequired, args.distance
            )
            findNavController().navigate(action)
        }
    }


    /**
     * Matches a case-insensitive substring of the currency name only, not the code, and keeps the
     * cached order. Locale.ROOT keeps results independent of the device language, so the query
     * "eu" matches a name like "Euro".
     */
    fun filter(text: String) {
        val filteredlist = ArrayList<ExpenseCurrencyData>()
        for (item in expenseCurrencyList) {
            if (item.currency.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                filteredlist.add(item)
            }
        }
        binding.rvExpenseList.adapter = adapter
        adapter.updateList(filteredlist)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView drop its reference before the view is
        // released. The binding is nulled last because this line still needs it.
        binding.rvExpenseList.adapter = null
        _binding = null
    }

}
