package com.lordenor.lib_core.Mvp.Model;

/**
 * Marker for the model side of MVP; each contract's IModel extends it.
 */
public interface IModel {
}
