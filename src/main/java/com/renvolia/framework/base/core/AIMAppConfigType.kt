package com.renvolia.framework.base.core

interface AIMAppConfigType
