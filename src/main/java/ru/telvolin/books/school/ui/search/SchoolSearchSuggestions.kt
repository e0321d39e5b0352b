/*
 * Shows school search suggestions for the text passed to update and highlights the matching part
 * of each one. update stores the query and emits it into a state flow. A coroutine, started when
 * the fragment object is built, debounces that flow, asks the injected API for suggestions, and
 * passes the results to setNewSuggestions. setNewSuggestions drops any result whose query no
 * longer equals the stored one. Injection and adapter creation happen in onViewCreated, so a call
 * to setClickListener before then finds adapter null and does nothing.
 */
package ru.telvolin.books.school.ui.search

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.telvolin.books.core.navigation.AppNavigationFragment
import ru.telvolin.books.core.utils.appMainScope
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolSuggestionsLayoutBinding
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.Clew

class SchoolSearchSuggestions : AppNavigationFragment(R.layout.school_suggestions_layout), CoroutineScope {

    @Inject
    lateinit var inputSchoolApi: InputSchoolApi

    override lateinit var clew: Clew
    /**
     * Every launch in this fragment runs in the scope returned by appMainScope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * This must stay declared above flow: Kotlin initializes properties in order, and the flow
     * initializer calls launch, which reads this scope through coroutineContext.
     */
    private val coroutineScope = appMainScope()
    private val binding: SchoolSuggestionsLayoutBinding by viewBinding(SchoolSuggestionsLayoutBinding::bind)
    private var adapter: Adapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSchoolComponent().inject(this)
        binding.suggestionsContainer.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        adapter = Adapter()
        binding.suggestionsContainer.adapter = adapter
    }

    /**
     * After forwarding the tapped suggestion, the wrapper calls update with an empty string, which
     * also sends an empty query through the debounced flow.
     */
    fun setClickListener(listener: (String) -> Unit) {
        adapter?.setClickListener { key ->
            listener(key)
            update("")
        }
    }

    /**
     * StateFlow skips a value equal to the current one, and debounce passes on a value only after
     * it has stayed unchanged for the timeout. For example, "sc" followed by "sch" within 800 ms
     * sends only "sch" to the API.
     */
    @OptIn(FlowPreview::class)
    private val flow = MutableStateFlow<String?>(null).also { queryFlow ->
        launch {
            queryFlow
                .debounce(SEARCH_SUGGESTION_TIMEOUT_MILLIS)
                .collect {
                    // The initial null value starts no request.
                    if (it == null) return@collect
                    val response = inputSchoolApi.getSchoolSearchSuggestions(searchRequest = it)
                    val data = response.data()
                    val error = response.error()

                    // data is checked before error. When the response has neither, a
                    // NullPointerException is created only to print its stack trace.
                    if (data != null) {
                        setNewSuggestions(data, it)
                    } else if (error != null) {
                        error.printStackTrace()
                    } else {
                        NullPointerException("Not found response data").printStackTrace()
                    }
                }
        }
    }
    private var query: String = ""

    fun update(query: String) {
        this.query = query
        getSuggestions(query)
    }

    private fun getSuggestions(query: String) {
        launch {
            flow.emit(query)   // вызов корутины
        }
    }

    private fun setNewSuggestions(suggestions: List<String>, query: String) {
        // This drops a stale response, such as one for "sc" that arrives after update("sch").
        if (this.query == query) {
            // An empty result hides the list.
            binding.suggestionsContainer.setVisibility(suggestions.isNotEmpty())
            adapter?.update(suggestions, query)
        }
    }

    private class Adapter : RecyclerView.Adapter<ItemHolder>() {
        private var suggestions: List<String> = listOf()
        private var query: String = ""

        private var clickListener: ((String) -> Unit)? = null

        @SuppressLint("NotifyDataSetChanged")
        fun update(newSuggestions: List<String>, query: String) {
            // toList makes a new list, so later changes to the caller's list do not alter the rows
            // already shown.
            suggestions = newSuggestions.toList()
            this.query = query
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.school_suggestion_item, parent, false)
            return ItemHolder(view)
        }

        override fun getItemCount() = suggestions.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(suggestions[position], query)
            holder.itemView.setOnClickListener {
                // position is the one captured at bind time. notifyDataSetChanged in update
                // rebinds every row, which keeps it in step with suggestions.
                clickListener?.invoke(suggestions[position])
            }
        }

        fun setClickListener(clickListener: ((String) -> Unit)) {
            this.clickListener = clickListener
        }
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var suggestion: String

        fun bind(text: String, query: String) {
            suggestion = text
            val span = SpannableStringBuilder(suggestion)
            val wordPos = getWordPosition(query, suggestion)
            // The bold span covers the range from getWordPosition, and a (0, 0) range marks
            // nothing bold.
            span.setSpan(StyleSpan(Typeface.BOLD), wordPos.first, wordPos.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            itemView.findViewById<AppCompatTextView>(R.id.suggestionText).text = span
        }

        // Start and end of the first match of word in text, used for bold highlighting
        fun getWordPosition(word: String, text: String): Pair<Int, Int> {
            // This return also keeps the loop below from reading word[0] on an empty word.
            if (word.isEmpty()) return Pair(0, 0)
            var sub = 0
            var start = 0
            for (i in text.indices) {
                // The reset and the advance below both ignore case.
                // Example: with word "ma" and text "Math", i=0 matches 'm' against 'M', sets
                // start=0, then advances sub to 1. At i=1 'a' matches, sub becomes 2 and the loop
                // stops, giving (0, 2).
                if (!word[sub].equals(text[i], ignoreCase = true)) sub = 0
                if (sub == 0) start = i
                if (word[sub].equals(text[i], ignoreCase = true)) {
                    sub++
                    if (sub == word.length) {
                        break
                    }
                }
            }
            // This check keeps the end inside text. For example, with word "ab" and text "xa", the
            // loop ends with start=1, and 1+2 > 2 gives (0, 0).
            if (word.length + start <= text.length) {
                return Pair(start, start + word.length)
            } else {
                return Pair(0, 0)
            }
        }
    }

    private companion object {
        /**
         * This is the debounce wait in milliseconds applied to the query flow.
         */
        private const val SEARCH_SUGGESTION_TIMEOUT_MILLIS = 800L
    }
}
