package com.dp.contact_manager.ui.base
