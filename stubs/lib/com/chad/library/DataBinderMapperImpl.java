package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/** Stand-in for the binder mapper of a library no registry serves: its layouts are not used here, so it maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
