package com.solmevia.mvc;

/**
 * The data adapter which contains data source such as List<Object>, or you can use your custom data object such as Map ,RealmResults.
 * @param <DATA> the data type which data adapter holds.
 */
public interface IDataAdapter<DATA> {
    DATA getData();
    boolean isEmpty();
    void notifyDataChanged();
}
