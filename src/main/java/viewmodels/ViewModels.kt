/*
 * Aliases only: each name is the same class as its app.stream target, with nothing wrapped.
 */
package viewmodels

// The screens' names for the view models of app.stream.
typealias MainViewModel = app.stream.StatusViewModel
typealias CategoriesViewModel = app.stream.AdLoaderViewModel
typealias ChannelsViewModel = app.stream.CategoryViewModel
typealias UpdateViewModel = app.stream.UrlViewModel
