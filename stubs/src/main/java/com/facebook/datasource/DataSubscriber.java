package com.facebook.datasource;

/**
 * Stands in for the maker's data source library: told when a {@link DataSource} has a result or
 * has failed.
 */
public interface DataSubscriber<T> {
  void onNewResult(DataSource<T> dataSource);

  void onFailure(DataSource<T> dataSource);
}
