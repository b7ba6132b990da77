/**
 * Stand-in for the Baidu map search SDK (not served; online service): place suggestions. The
 * search service is not here: every request answers through the listener, on the main thread,
 * with the known place (KnownPlaces: where the location stand-in is) when the keyword matches it,
 * else with no suggestions.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) return false;
        SuggestionResult result = new SuggestionResult();
        KnownPlaces.Place place = KnownPlaces.matching(option.keyword);
        if (place != null) {
            result.getAllSuggestions().add(new SuggestionResult.SuggestionInfo(place.name, place.city,
                    place.district, place.address, place.point));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
