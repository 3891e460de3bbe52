package me.tatarka.bindingcollectionadapter2.viewpager2;

import androidx.databinding.MergedDataBinderMapper;

/** Stand-in for the binder mapper of a library no registry serves: its layouts are not used here, so it maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
