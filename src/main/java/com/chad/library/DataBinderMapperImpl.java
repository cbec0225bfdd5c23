package com.chad.library;

/**
 * Mapper of the adapter library's module, which has data binding enabled but no binding layouts of its own:
 * like the adapters library's mapper, every lookup comes back empty.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
