/*
 * Holds optional event parameters in public fields and turns them into an Android Bundle when
 * newBundle is called. Callers can assign fields directly or use the chaining setters, in any
 * order, before building. Each string is copied only when it is non-null and non-empty, and the
 * Double only when it is non-null. The getLevel and getTag overrides do not read any field.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.dialog.ByteTextHelper;

/**
 * Event parameters; null or empty values are left out of the bundle.
 */
public class DetailBundle extends StateFactory
{
  /**
   * All fields are public and mutable, and nothing reads them until newBundle runs; setOwner and
   * setDescription return this so calls can be chained.
   */
  public @Nullable String source;
  
  public @Nullable String label;
  
  public @Nullable String category;
  
  public @Nullable String description;
  
  public @Nullable String owner;
  
  /**
   * Unlike the strings, this has no emptiness test: any non-null Double, including 0.0, is written
   * with putDouble.
   */
  public @Nullable Double value;
  
  public @Nullable String status;
  
  public @Nullable String note;
  
  public @Nullable String reference;
  
  
  @Override
  public int getLevel() {
    // A fixed constant, the same for every instance whatever the fields hold.
    return 0x5021C75;
  }
  
  
  @Override
  public @NonNull String getTag() {
    return ByteTextHelper.toText(
 new byte[]{},
           new byte[]{});
  }
  
  
  @Override
  public @NonNull Bundle newBundle() {
    // A fresh Bundle is built on every call, so the caller owns it and later field changes do not
    // reach it.
    final Bundle bundle = new Bundle();
    
    // Each field is read once into a local so the null test and the put see the same value.
    final Double valueVal = value;
    
    if (null != valueVal) {
      bundle.putDouble(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), valueVal);
    }
    
    final String categoryVal = category;
    
    if (null != categoryVal && (!categoryVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), categoryVal);
    }
    
    final String labelVal = label;
    
    if (null != labelVal && (!labelVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), labelVal);
    }
    
    final String sourceVal = source;
    
    if (null != sourceVal && (!sourceVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), sourceVal);
    }
    
    final String referenceVal = reference;
    
    if (null != referenceVal && (!referenceVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), referenceVal);
    }
    
    final String descriptionVal = description;
    
    if (null != descriptionVal && (!descriptionVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), descriptionVal);
    }
    
    final String ownerVal = owner;
    
    if (null != ownerVal && (!ownerVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), ownerVal);
    }
    
    final String statusVal = status;
    
    if (null != statusVal && (!statusVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), statusVal);
    }
    
    final String noteVal = note;
    
    if (null != noteVal && (!noteVal.isEmpty())) {
      bundle.putString(ByteTextHelper.toText(new byte[]{},
                         new byte[]{}), noteVal);
    }
    
    return bundle;
  }
  
  
  public DetailBundle setOwner(final @Nullable String owner) {
    this.owner = owner;
    return this;
  }
  
  
  public DetailBundle setDescription(final @Nullable String description) {
    this.description = description;
    return this;
  }
}
