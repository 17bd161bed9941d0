package com.renvolia.framework.location.googleservices;

import androidx.databinding.MergedDataBinderMapper;

/** Mapper of a module without binding layouts: it maps nothing. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
