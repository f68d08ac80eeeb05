package module

/**
 * A page of a home-page module.
 */
interface IModuleComponent
