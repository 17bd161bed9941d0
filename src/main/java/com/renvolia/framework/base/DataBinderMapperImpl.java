package com.renvolia.framework.base;

import androidx.databinding.MergedDataBinderMapper;

/** Mapper of a module without binding layouts: it maps nothing. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
