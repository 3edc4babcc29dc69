#!/usr/bin/env bash
# Lays target/src-main as a tree of links to src/main/java, less the files that build/excluded.txt
# names (classes left out of the build; the README says why). The compilers read target/src-main.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-$PWD/target}
rm -rf "$out/src-main" && mkdir -p "$out"
cp -as "$PWD/src/main/java" "$out/src-main"
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | while read -r f; do rm -f "$out/src-main/$f"; done
