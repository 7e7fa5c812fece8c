package com.app.model
