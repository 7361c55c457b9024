/*
 * bind takes a ListModel and has an empty body, as does the private noop helper.
 */
package com.talbeza.android.contentmgr;

import garleto.ListModel;

/**
 * ListModelへのバインディングを行うためのクラス.
 */
public class ListModelBinder {

    private static void noop() {
    }
    
    @SuppressWarnings("unused")
    public void bind(ListModel model) {
        
    }
}
