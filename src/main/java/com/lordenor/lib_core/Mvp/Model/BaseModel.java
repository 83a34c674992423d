package com.lordenor.lib_core.Mvp.Model;

/**
 * Base of every model. Models only build requests through MResponseManager.
 */
public class BaseModel {
}
