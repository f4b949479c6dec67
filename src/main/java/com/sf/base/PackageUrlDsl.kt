/*
 * Kotlin DSL wrapper around a CompressedPackageUrl builder; _build returns the finished message
 * for generated proto code.
 */
package com.sf.base

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
class PackageUrlDsl(
  private val builder: com.sf.base.Theme.CompressedPackageUrl.Builder
) {
  @kotlin.PublishedApi
  internal fun _build(): com.sf.base.Theme.CompressedPackageUrl = builder.build()
}
