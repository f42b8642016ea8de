package app.stream

import app.store.Success
import app.store.UiState
import com.tv.netstream.models.ChannelItem
import com.tv.netstream.models.Home
import qc.a1_2
import qc.f_2

class ChannelSearchFilter(private val repository: HomeViewModel) : suspend (f_2<Any?>, String) -> Unit {

    override suspend fun invoke(collector: f_2<Any?>, query: String) {
        val empty: List<ChannelItem> = emptyList()
        // A null state or any state other than Success gives an empty list.
        val homeState = repository.mutableStatus.d() as UiState?
        val channels: List<ChannelItem> = if (homeState != null) {
            (if (homeState is Success<*>) (homeState.data as Home).channels else empty) ?: empty
        } else {
            empty
        }
        val listState = repository.mutableChannels.d() as UiState?
        var extra: List<ChannelItem> = empty
        if (listState != null) {
            val list = if (listState is Success<*>) listState.data as List<ChannelItem>? else empty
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
        val flow = u0.a0_2(newList, 1)
        if (collector is a1_2) {
            throw collector.a
        }
        flow.collect(collector)
    }
}
