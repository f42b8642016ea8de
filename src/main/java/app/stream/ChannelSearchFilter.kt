/*
 * Emits the channels whose titles match a search query, drawn from the home data and the extra
 * item list held by the StatusViewModel. Each source counts as empty unless its state is Success
 * with a non-null list, and the merged result goes to the collector as one list.
 */
package app.stream

import app.store.Success
import app.store.UiState
import com.tv.netstream.models.ChannelItem
import com.tv.netstream.models.Home
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelSearchFilter(private val repository: StatusViewModel) : suspend (FlowCollector<Any?>, String) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, query: String) {
        val empty: List<ChannelItem> = emptyList()
        val homeState = repository.mutableStatus.value as UiState?
        val channels: List<ChannelItem> = if (homeState != null) {
            (if (homeState is Success<*>) (homeState.value as Home).channels else empty) ?: empty
        } else {
            empty
        }
        val listState = repository.mutableItems.value as UiState?
        var extra: List<ChannelItem> = empty
        if (listState != null) {
            val list = if (listState is Success<*>) listState.value as List<ChannelItem>? else empty
            if (list != null) {
                extra = list
            }
        }
        // Home channels and the extra list without duplicates, kept where the title matches the query
        val all = channels.toMutableSet()
        all.addAll(extra)
        val newList = all.toList().filter { item ->
            val title = item.title.lowercase()
            title.startsWith(query) || title.contains(query)
        }
        val flow = flowOf(newList)
        // The whole filtered list is emitted once, as a single value.
        collector.emitAll(flow)
    }
}
